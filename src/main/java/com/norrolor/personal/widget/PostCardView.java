/*
 * Feed card that shows one Post: the current user's name and picture, a relative timestamp, the
 * title, a like toggle and one optional preview. The constructor inflates the template and fills
 * the header once. bind runs per post and resets the views and listeners it sets, so a recycled
 * card keeps nothing from its previous post. setExtraContent picks the preview in the order
 * photos, then location, then video. For photos or a location, it rebuilds the status text with
 * buildLinkedText, so a place name becomes a MapLocationSpan link.
 */
package com.norrolor.personal.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrolor.android.CurrentUser;
import com.norrolor.android.ImageLoader;
import com.norrolor.personal.ApiConfig;
import com.norrolor.personal.LayoutRes;
import com.norrolor.personal.ViewIds;
import com.norrolor.personal.media.MediaUtils;
import com.norrolor.personal.model.Coordinate;
import com.norrolor.personal.model.Post;
import com.norrolor.personal.model.User;
import com.norrolor.personal.model.Video;

import java.util.Calendar;

public final class PostCardView extends LinearLayout {
	private TextView profileName;
	private ImageView profileImage;
	private TextView statusText;
	private TextView timeElapsed;
	private FrameLayout extraContent;
	/**
	 * Package-visible so LikeToggleListener can update the shown count.
	 */
	LikeView likeView;
	/**
	 * Read by PostLongClickListener, which casts it to an Activity, so cards must be built with an
	 * Activity context.
	 */
	Context context;
	
	public PostCardView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		// Attached to this card, so the findViewById calls below search the inflated template.
		inflater.inflate(LayoutRes.card_template, this, true);
		setOrientation(LinearLayout.VERTICAL);

		profileImage = (ImageView) findViewById(ViewIds.profileImage);
		profileName = (TextView) findViewById(ViewIds.profileName);
		timeElapsed = (TextView) findViewById(ViewIds.time_elapsed);
		statusText = (TextView) findViewById(ViewIds.status);
		extraContent = (FrameLayout) findViewById(ViewIds.extra_content);
		likeView = (LikeView) findViewById(ViewIds.like_post);
		
		// Populate self profile picture and name.
		User myProfile = CurrentUser.getUser(getContext());
		// An empty name or photo URL leaves whatever the layout defines.
		if (!TextUtils.isEmpty(myProfile.Name)) {
			profileName.setText(myProfile.Name);
		}
		if (!TextUtils.isEmpty(myProfile.ProfilePhotoUrl)) {
			ImageLoader.displayImage(profileImage, myProfile.ProfilePhotoUrl);
		}
	}

	public final void bind(Post post) {
		Calendar timestamp = MediaUtils.parseDateTime(post.LastUpdateDate);
		// A null parse result hides the time view, so a reused card shows no leftover time.
		if(timestamp != null) {
			timeElapsed.setVisibility(View.VISIBLE);
			String timeText = (String) DateUtils.getRelativeTimeSpanString(timestamp.getTimeInMillis());
			timeElapsed.setText(timeText);
		} else {
			timeElapsed.setVisibility(View.GONE);	
		}

		
		if(TextUtils.isEmpty(post.Title)) {
			statusText.setVisibility(View.GONE);
		} else {
			statusText.setText(post.Title);
			statusText.setVisibility(View.VISIBLE);
		}
		// Link handling is cleared here and set again only for photo or location posts, so a plain
		// post never keeps it from an earlier bind.
		statusText.setMovementMethod(null);

		// The listener is removed before setChecked, so restoring the saved state is not taken as
		// a user toggle that sends a request.
		likeView.setOnCheckedChangeListener(null);
		likeView.setLikeCount(post.LikesCount);
		likeView.setChecked(post.IsLiked);
		// A new listener on each bind ties the toggle to this post rather than one bound earlier.
		likeView.setOnCheckedChangeListener(new LikeToggleListener(this, post));
		
		setExtraContent(post);
		
		// A long press on the card opens the host Activity's context menu.
		setOnLongClickListener(new PostLongClickListener(this));
	}

	private void setExtraContent(Post post) {
		// The old listener and preview are cleared first, so a post with no preview leaves the
		// frame empty and without a click action.
		extraContent.setOnClickListener(null);
		extraContent.removeAllViews();
		if(post.PhotoList != null && !post.PhotoList.isEmpty()) {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			// Passing a root without an attach flag attaches the layout and returns the root, so
			// findViewById searches extraContent.
			View createdView = inflater.inflate(LayoutRes.post_type_square, this.extraContent);
			ImageView previewImage = (ImageView) createdView.findViewById(ViewIds.image);
			ImageLoader.displayImage(previewImage, post.PhotoList.get(0).Url);
			
			SpannableString text = buildLinkedText(post);
			// This replaces the title text bind set. Visibility can only be switched on here,
			// never off.
			statusText.setText(text);
			statusText.setMovementMethod(LinkMovementMethod.getInstance());
			
			if (!TextUtils.isEmpty(text.toString())) {
				statusText.setVisibility(View.VISIBLE);
			}
			extraContent.setOnClickListener(new PhotoAlbumClickListener(this, post));
		} else if(post.Coordinate != null) {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			View createdView = inflater.inflate(LayoutRes.post_type_wide, this.extraContent);
			ImageView previewImage = (ImageView) createdView.findViewById(ViewIds.image);
			View playView = createdView.findViewById(ViewIds.play);
			// The play marker in the wide layout is hidden for a map preview; the video branch
			// leaves it as inflated.
			playView.setVisibility(View.GONE);
			
			SpannableString text = buildLinkedText(post);
			statusText.setText(text);
			statusText.setMovementMethod(LinkMovementMethod.getInstance());
			
			if (!TextUtils.isEmpty(text.toString())) {
				statusText.setVisibility(View.VISIBLE);
			}

			Coordinate coord = post.Coordinate;
			// Static map request with the coordinate as its marker and a fixed 660x372 size, for
			// example markers=1.5,2.5.
			String imgUrl = String.format(ApiConfig.googleApiUrl + "staticmap?markers=%s,%s&size=660x372&sensor=false", 
					coord.Latitude, coord.Longitude);
			ImageLoader.displayImage(previewImage, imgUrl);
			extraContent.setOnClickListener(new MapClickListener(this, post));
		} else if (post.VideoList != null && !post.VideoList.isEmpty()) {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			View createdView = inflater.inflate(LayoutRes.post_type_wide, this.extraContent);
			ImageView previewImage = (ImageView) createdView.findViewById(ViewIds.image);
			Video video = post.VideoList.get(0);
			ImageLoader.displayImage(previewImage, video.ThumbnailUrl);
			extraContent.setOnClickListener(new VideoClickListener(this, video));
		}
	}
	
	private SpannableString buildLinkedText(Post post) {
		SpannableString content;
		// Without a coordinate, the text is the trimmed title, or empty when the title is null.
		if (post.Coordinate == null) {
			if (post.Title != null) {
				content = new SpannableString(post.Title.trim());
			} else {
				content = new SpannableString("");
			}
		} else {
			String text = null;
			// An empty title falls back to the current user's name, giving text such as "Me at
			// Cafe".
			if (TextUtils.isEmpty(post.Title)) {
				User myProfile = CurrentUser.getUser(getContext());
				String name = myProfile.Name;
				// A user without a name gives an empty one.
				text = name != null ? name.trim() : "";
			} else {
				text = post.Title.trim();
			}

			if (!TextUtils.isEmpty(post.Description)) {
				text += " at " + post.Description;
			}

			content = new SpannableString(text);
			if (!TextUtils.isEmpty(post.Description)) {
				// The span covers the description at the end of the text. For "Me at Cafe" (10
				// chars) with description "Cafe" (4), it runs from 6 to 10.
				content.setSpan(new MapLocationSpan(this, post), text.length() - post.Description.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return content;
	}
}
