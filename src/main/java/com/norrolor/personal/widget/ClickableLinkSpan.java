/*
 * Base clickable span for links in a PostCardView. It draws the linked text without underline in a
 * fixed color and leaves click behaviour to subclasses.
 */
package com.norrolor.personal.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class ClickableLinkSpan extends ClickableSpan {
    final PostCardView owner;
    
    ClickableLinkSpan(PostCardView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View widget) {
        // Do nothing.
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
        ds.setColor(0xFF166ED8);
    }
}
