/*
 * Drives the upload queue from each server reply, and all of the handling is in onFailure. A
 * non-empty reply with no exception starts the next queued path, or, if the queue is empty, marks
 * notification 8888 complete and stops the service. An exception shows its message on the
 * notification and stops the service.
 */
package com.norrolor.personal;

import android.content.Intent;
import android.text.TextUtils;

import com.norrolor.android.ResponseCallback;

final class UploadStatusListener implements ResponseCallback
{
	final UploadService service;
	UploadStatusListener(UploadService uploadService)
	{
		this.service=uploadService;
	}
	@Override
	public final void onSuccess(Exception e,Object r)
	{
	}
	@Override
	public final void onFailure(Exception e, Object r)
	{
		// The cast throws ClassCastException if the reply is not a String; a null reply counts as
		// empty and does nothing further.
		final String result = (String)r;

		if(e == null)
		{
			if(!TextUtils.isEmpty(result))
			{
				if(!service.uploadQueue.isEmpty())
				{
					service.startUpload(service.uploadQueue.remove(0));
				}
				else
				{
					// broadcast to wall to refresh
					Intent refreshIntent= new Intent(); 
					// This action must equal the filter WallFragment registers, the package name
					// plus ".wallrefresh", or the wall does not reload after uploads.
					refreshIntent.setAction(service.getApplicationContext().getPackageName()+".wallrefresh"); 
					service.sendBroadcast(refreshIntent);
					
					service.notificationBuilder.setContentText("Upload Complete");
					service.notificationBuilder.setProgress(0, 0, false);
					service.notificationBuilder.setTicker("Upload Complete");
					service.notificationManager.cancel(8888);
					service.notificationManager.notify(8888 ,service.notificationBuilder.build());
					service.stopSelf();
				}
			}
		}
		else
		{
			e.printStackTrace();
			service.notificationBuilder.setContentTitle(e.getMessage());
			service.notificationBuilder.setContentText("Error Uploading");
			service.notificationManager.notify(8888 ,service.notificationBuilder.build());
			service.stopSelf();
		}
	}
}
