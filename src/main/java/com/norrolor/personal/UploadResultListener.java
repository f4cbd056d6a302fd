/*
 * Continues one file's upload after the step that reports through this ResizeCallback.
 */
package com.norrolor.personal;

import com.norrolor.personal.media.ResizeCallback;

final class UploadResultListener implements ResizeCallback
{
	final UploadService service;
	final String filePath;
	UploadResultListener(UploadService uploadService, String filePath)
	{
		this.service = uploadService;
		this.filePath= filePath;
	}

	@Override
	public final void onError(Exception e)
	{
		// A null exception is the success case, so the upload of filePath starts; otherwise the
		// error message becomes the title of notification 8888 and the service stops.
		if(e == null)
		{
			service.uploadFile(filePath);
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
