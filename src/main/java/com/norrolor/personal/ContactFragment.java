/*
 * Shows the current user's contact card. It builds vCard text from the user's fields, renders that
 * text as a QR code sized by MediaUtils.getThumbnailSize, and adds a button whose context menu
 * offers to save, email, call or visit. onCreateContextMenu adds an item only for fields with real
 * content and uses item ids 0 to 3. onContextItemSelected switches on those same ids to launch the
 * matching intent, so the two methods must agree on the numbering.
 */
package com.norrolor.personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Contacts;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.norrolor.android.CurrentUser;
import com.norrolor.personal.media.MediaUtils;
import com.norrolor.personal.model.User;
import com.norrolor.qrcode.QrCodeEncoder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

public class ContactFragment extends Fragment
{
	User user;
	ImageView qrCodeView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// Stored in a field because the context menu methods read it long after this method
		// returns.
		user = CurrentUser.getUser(getActivity());
		View view = inflater.inflate(LayoutRes.about_contact, container, false);
		qrCodeView = (ImageView)view.findViewById(ViewIds.qrCodeView);
		
		String content = "BEGIN:VCARD\nVERSION:4.0\n";
		// A property line is added only for a non-null field, while an empty string still yields
		// an empty line. For example, Name "Ann" and JobTitle "Chef" with everything else null
		// give BEGIN:VCARD, VERSION:4.0, FN:Ann, TITLE:Chef, END:VCARD, one per line.
		if (user.Name != null)
		{
			content += "FN:" + user.Name + "\n";
		}
		if (user.Organization != null)
		{
			content += "ORG:" + user.Organization + "\n";
		}
		if (user.JobTitle != null)
		{
			content += "TITLE:" + user.JobTitle + "\n";
		}
		if (user.ProfilePhotoUrl != null)
		{
			content += "PHOTO;MEDIATYPE=image/jpeg:" + user.ProfilePhotoUrl + "\n";
		}
		if (user.Phone != null)
		{
			content += "TEL;CELL:" + user.Phone + "\n";
		}
		if (user.Email != null)
		{
			content += "EMAIL:" + user.Email + "\n";
		}
		
		content += "END:VCARD";
		QrCodeEncoder qrEncoder = new QrCodeEncoder(content, "TEXT_TYPE",
				BarcodeFormat.QR_CODE.toString(), MediaUtils.getThumbnailSize(getActivity()));
		// If encoding fails, the stack trace is printed and the image stays blank, but the view is
		// still built and returned.
		try
		{
			Bitmap bitmap = qrEncoder.encodeAsBitmap();
			qrCodeView.setImageBitmap(bitmap);
		}
		catch (WriterException e)
		{
			e.printStackTrace();
		}
		
		Button btnContact = (Button)view.findViewById(ViewIds.getContactBtn);
		btnContact.setOnClickListener(new ContactButtonListener(this));
		// Registering lets a long press open the menu as well; ContactButtonListener opens it on a
		// tap.
		registerForContextMenu(btnContact);
		
		return view;
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
	{
		// "Save contact" is always present. The ids 0 to 3 given here are the case labels in
		// onContextItemSelected.
		menu.add(0, 0, 0, "Save contact");
		// Both checks are needed so that null, empty and whitespace-only values all hide the item;
		// for example, "  " trims to "" and is skipped.
		if (!TextUtils.isEmpty(user.Email) && !TextUtils.isEmpty(user.Email.trim()))
		{
			menu.add(0, 1, 1, "Email " + user.Email);
		}
		if (!TextUtils.isEmpty(user.Phone) && !TextUtils.isEmpty(user.Phone.trim()))
		{
			menu.add(0, 2, 2, "Call " + user.Phone);
		}
		if (!TextUtils.isEmpty(user.Website) && !TextUtils.isEmpty(user.Website.trim()))
		{
			menu.add(0, 3, 3, "Visit " + user.Website);
		}
		
		super.onCreateContextMenu(menu, v, menuInfo);
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case 0:
				// Opens the system's insert-contact screen prefilled with the user's name, phone,
				// company, job title and email.
				Intent intent = new Intent(Intent.ACTION_INSERT);
				intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
				intent.putExtra(Contacts.Intents.Insert.NAME, user.Name);
				intent.putExtra(Contacts.Intents.Insert.PHONE, user.Phone);
				intent.putExtra(Contacts.Intents.Insert.COMPANY, user.Organization);
				intent.putExtra(Contacts.Intents.Insert.JOB_TITLE, user.JobTitle);
				intent.putExtra(Contacts.Intents.Insert.EMAIL, user.Email);

				startActivity(intent);
				return true;
				
			case 1:
				Intent send = new Intent(Intent.ACTION_SENDTO);
				// Builds a mailto URI whose subject is " [app name] Contact" with an empty body.
				String uriText = "mailto:" + user.Email + "?subject= ["
						+ getActivity().getResources().getString(StringRes.app_name)
						+ "] Contact" + "&body=";
				// Uri.parse does not encode, so spaces are replaced by hand. For example, " [My
				// App] Contact" becomes "%20[My%20App]%20Contact". No other characters are
				// encoded.
				uriText = uriText.replace(" ", "%20");
				Uri uri = Uri.parse(uriText);
				send.setData(uri);
				// If no app can handle the chooser's intent, the exception becomes a toast instead
				// of a crash.
				try
				{
					startActivity(Intent.createChooser(send, "Send mail"));
				}
				catch (Exception e)
				{
					Toast.makeText(getActivity(), "Failed to send user email",
							Toast.LENGTH_SHORT).show();
				}
				return true;
				
			case 2:
				Intent callIntent = new Intent(Intent.ACTION_DIAL);
				callIntent.setData(Uri.parse("tel:" + user.Phone));
				try
				{
					startActivity(callIntent);
				}
				catch (Exception e)
				{
					Toast.makeText(getActivity(), "Failed to call user on this device",
							Toast.LENGTH_SHORT).show();
				}
				return true;
				
			// Unlike the other cases, this one breaks instead of returning true, so its result
			// comes from super.onContextItemSelected.
			case 3:
				try
				{
					// The website string is parsed exactly as stored, with no scheme added.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(user.Website)));
				}
				catch (Exception e)
				{
					Toast.makeText(getActivity(), "Failed to open user website",
							Toast.LENGTH_SHORT).show();
				}
				break;
				
			default:
				break;
		}
		return super.onContextItemSelected(item);
	}
}
