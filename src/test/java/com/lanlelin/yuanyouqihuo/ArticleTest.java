/*
 * Opens NeirongActivity with an article URL from the test backend and waits for its text, image
 * and spans to load. It then clicks the market span and checks that MainActivity is started. A
 * second article, passed under another extra key, checks that loading works that way too and that
 * back closes the screen.
 */
package com.lanlelin.yuanyouqihuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import com.lanlelin.yuanyouqihuo.activity.MainActivity;
import com.lanlelin.yuanyouqihuo.activity.NeirongActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    private static NeirongActivity open(String extra, String url) {
        // The extra key tells the screen how it was opened; both keys used here load the URL
        // given.
        return Robolectric.buildActivity(NeirongActivity.class, new Intent().putExtra(extra, url)).setup().get();
    }

    @Test
    public void showsTheArticleWithImagesLinksAndItsMarketSpan() {
        BackendServer server = Backend.start();
        NeirongActivity article = open("urlqidong", server.url() + "article/1.html");
        final TextView text = article.findViewById(R.id.text);
        Backend.waitFor(() -> text.getText().toString().contains("国际油价小幅收涨"));
        // The loading view is gone once the text has arrived.
        assertEquals(View.GONE, article.findViewById(R.id.loading).getVisibility());
        // The image loads after the text, so the wait lasts until the one ImageSpan's drawable has
        // a nonzero width.
        Backend.waitFor(() -> {
            Spanned shown = (Spanned) text.getText();
            ImageSpan[] images = shown.getSpans(0, shown.length(), ImageSpan.class);
            return images.length == 1 && images[0].getDrawable().getBounds().width() > 0;
        });
        Spanned shown = (Spanned) text.getText();
        URLSpan[] links = shown.getSpans(0, shown.length(), URLSpan.class);
        // The article's link comes out pointing at the server's pages/home.html.
        assertEquals(server.url() + "pages/home.html", links[0].getURL());
        ClickableSpan market = null;
        // The market link is the clickable span that is not a URLSpan; if there were several, the
        // last one is kept.
        for (ClickableSpan span : shown.getSpans(0, shown.length(), ClickableSpan.class)) {
            if (!(span instanceof URLSpan)) {
                market = span;
            }
        }
        // The span covers "点击查看行情" (click to view the market), and clicking it starts
        // MainActivity.
        assertEquals("点击查看行情", shown.subSequence(shown.getSpanStart(market), shown.getSpanEnd(market)).toString());
        market.onClick(text);
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // The "urllbt" key is also accepted, and back finishes that screen.
        NeirongActivity banner = open("urllbt", server.url() + "article/2.html");
        final TextView bannerText = banner.findViewById(R.id.text);
        Backend.waitFor(() -> bannerText.getText().toString().contains("布伦特原油期货本周累计上涨"));
        banner.findViewById(R.id.back).performClick();
        assertTrue(banner.isFinishing());
    }
}
