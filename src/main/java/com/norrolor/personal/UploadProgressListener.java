/*
 * Updates the upload service's notification as bytes are sent.
 */
package com.norrolor.personal;

import com.koushikdutta.ion.ProgressCallback;

final class UploadProgressListener implements ProgressCallback {

	final UploadService service;
	
	UploadProgressListener(UploadService uploadService)
	{
		this.service= uploadService;
	}
	@Override
	public final void onProgress(int downloaded, int total)
	{
		// setProgress takes the maximum first, so 512 of 2048 sent shows a determinate bar at one
		// quarter.
		service.notificationBuilder.setProgress(total, downloaded,false);
		service.notificationBuilder.setContentText("Uploading...");
		// Reusing id 8888 replaces the single upload notification instead of adding another one.
		service.notificationManager.notify( 8888 , service.notificationBuilder.build());
		
	}

}
