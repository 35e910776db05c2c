/*
 * Renders an HTML string into a TextView and replaces each link span with a clickable span.
 * Tapping that span opens MCWebViewActivity with the link's URL under the "url" extra. The text is
 * set once so its URLSpans can be read back from the view, then a copy with all spans cleared gets
 * the new clickable spans at the same ranges and is set again.
 */
package com.telbevik.loginlibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.ui.activity.MCWebViewActivity;

public class TextViewLinkSpanUtil {

    public static void textLinkClick(final Context context, String htmlLink, TextView tvMessage) {
        Spanned sp = Html.fromHtml(htmlLink);

        tvMessage.setText(sp);
        // Clickable spans respond to taps only with this movement method in place.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());

        CharSequence content = tvMessage.getText();
        Spannable spannable = (Spannable) content;
        Object[] spans = spannable.getSpans(0, content.length(), URLSpan.class);
        SpannableStringBuilder ssb = new SpannableStringBuilder(sp);
        // Clearing every span also drops other HTML styling such as bold, so only the rebuilt
        // click spans remain.
        ssb.clearSpans();

        for (Object span : spans) {
            int flags = ssb.getSpanFlags(span);
            final String link = ((URLSpan) span).getURL();
            ClickableSpan clickable = new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                    Intent intent = new Intent();
                    intent.putExtra("url", link);
                    intent.setClass(context, MCWebViewActivity.class);
                    context.startActivity(intent);

                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Global.THEME_COLOR);
                }
            };
            ssb.setSpan(clickable, spannable.getSpanStart(span), spannable.getSpanEnd(span), flags);
            ssb.removeSpan(span);
        }
        tvMessage.setText(ssb);
    }
}
