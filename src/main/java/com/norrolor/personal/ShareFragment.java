/*
 * Share tab. It builds a share URL from ApiConfig.appId, shows the URL as a QR code sized by
 * MediaUtils.getThumbnailSize, and attaches ShareButtonListener to the share button.
 */
package com.norrolor.personal;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.norrolor.personal.media.MediaUtils;
import com.norrolor.qrcode.QrCodeEncoder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

public class ShareFragment extends Fragment
{
	ImageView qrCodeView;
	/**
	 * Package-visible so ShareButtonListener can read it.
	 */
	String shareUrl;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// Hyphens are removed from the app id before it is appended; for example, "ab-12-cd"
		// becomes "ab12cd".
		shareUrl = "http://share.example/preview/android/" + ApiConfig.appId.replace("-", "");
		View view = inflater.inflate(LayoutRes.about_share, container, false);
		qrCodeView = (ImageView)view.findViewById(ViewIds.qrCodeShare);
		
		QrCodeEncoder qrEncoder = new QrCodeEncoder(shareUrl, "TEXT_TYPE",
				BarcodeFormat.QR_CODE.toString(), MediaUtils.getThumbnailSize(getActivity()));
		// If encoding fails, the stack trace is printed and the image stays blank, while the
		// button is still wired.
		try
		{
			Bitmap bitmap = qrEncoder.encodeAsBitmap();
			qrCodeView.setImageBitmap(bitmap);
		}
		catch (WriterException e)
		{
			e.printStackTrace();
		}
		
		Button btnShare = (Button)view.findViewById(ViewIds.shareAppBtn);
		btnShare.setOnClickListener(new ShareButtonListener(this));
		
		return view;
	}
}
