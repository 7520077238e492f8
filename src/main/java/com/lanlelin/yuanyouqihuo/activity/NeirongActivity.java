/*
 * Shows HTML content loaded from a URL passed in the intent extra "urllbt" or "urlqidong". Each
 * extra drives its own presenter. Both listeners render the result the same way and hide the
 * loading view only when data is non-null. Inside that HTML, text wrapped in an mxgsa tag becomes
 * a clickable span that opens MainActivity. Errors from either presenter are ignored, so on
 * failure the loading view stays shown.
 */
package com.lanlelin.yuanyouqihuo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanlelin.yuanyouqihuo.R;
import com.lanlelin.yuanyouqihuo.base.MImageGetter;
import com.lanlelin.yuanyouqihuo.server.base.Neirong;
import com.lanlelin.yuanyouqihuo.server.presenter.JxwnrPresenter;
import com.lanlelin.yuanyouqihuo.server.presenter.LbtnrPresenter;
import com.lanlelin.yuanyouqihuo.server.view.JxwView;
import com.lanlelin.yuanyouqihuo.server.view.LbtnrView;

import org.xml.sax.XMLReader;

public class NeirongActivity extends Activity {
    @InjectView(R.id.text)
    TextView text;
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.loading)
    LinearLayout loading;
    /**
     * Built during field initialisation, before onCreate. Only onCreate's init and attachView
     * calls start it loading.
     */
    private JxwnrPresenter jxwnrPresenter = new JxwnrPresenter(this);
    private JxwView jxwView = new JxwView() {
        @Override
        public void onSuccess(Neirong neirong) {
            if (neirong.getData() != null) {
                // A new MxgsaTagHandler is made for each parse, because the handler keeps start
                // and end offsets between its tag callbacks.
                text.setText(Html.fromHtml(neirong.getData(), new MImageGetter(text, getApplication()), new MxgsaTagHandler(getApplication())));
                text.setClickable(true);
                // Replaces the ScrollingMovementMethod set in onCreate. LinkMovementMethod extends
                // it, so the text still scrolls while links become tappable.
                text.setMovementMethod(LinkMovementMethod.getInstance());//设置TextView内容可以被点击超链接的方法设置
                loading.setVisibility(View.GONE);
            }

        }

        // Does nothing, so the loading view stays visible and the text stays empty after a failed
        // request.
        @Override
        public void onError(String string) {

        }
    };
    private LbtnrPresenter lbtnrPresenter = new LbtnrPresenter(this);
    private LbtnrView lbtnrView = new LbtnrView() {
        @Override
        public void onSuccess(Neirong neirong) {
            if (neirong.getData() != null) {
                text.setText(Html.fromHtml(neirong.getData(), new MImageGetter(text, getApplication()), new MxgsaTagHandler(getApplication())));
                text.setClickable(true);
                text.setMovementMethod(LinkMovementMethod.getInstance());//设置TextView内容可以被点击超链接的方法设置
                loading.setVisibility(View.GONE);
            }
        }

        @Override
        public void onError(String string) {

        }
    };

    @SuppressLint("ClickableViewAccessibility")
    public void setupTouchListener() {
        text.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 不阻止父view拦截触摸事件
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.textview_layout);
        ButterKnife.inject(this);
        text.setMovementMethod(ScrollingMovementMethod.getInstance());//设置textview可以滚动
        Intent intent = getIntent();
        String url_qidong = intent.getStringExtra("urlqidong");
        String url_lbt = intent.getStringExtra("urllbt");
        // The two checks are independent. If both extras are set, both requests run, and whichever
        // answers last overwrites the text.
        if (url_lbt != null) {
            lbtnrPresenter.init();
            lbtnrPresenter.attachView(lbtnrView);
            lbtnrPresenter.loadBannerContent(url_lbt);
        }
        if (url_qidong != null) {
            jxwnrPresenter.init();
            jxwnrPresenter.attachView(jxwView);
            jxwnrPresenter.loadJxwnr(url_qidong);
        }
        setupTouchListener();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NeirongActivity.this.finish();
            }
        });

    }

    /**
     * Marks text wrapped in mxgsa tags. On the opening tag it records the current output length,
     * and on the closing tag it spans from there to the new length. Nesting is not tracked: a
     * second opening before a closing replaces startOffset.
     */
    class MxgsaTagHandler implements Html.TagHandler {

        private int startOffset = 0;
        private int endOffset = 0;
        private final Context context;

        public MxgsaTagHandler(Context context) {
            this.context = context;
        }


        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            // Html hands unknown tags to this handler. Comparing in lower case makes the tag name
            // case-insensitive.
            if (tag.toLowerCase().equals("mxgsa")) {
                if (opening) {
                    // opening tag
                    startOffset = output.length();
                } else {
                    // closing tag
                    endOffset = output.length();
                    // Exclusive on both ends, so text added later right at either edge is not made
                    // clickable.
                    output.setSpan(new MxgsaSpan(), startOffset, endOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

        }

        /**
         * The LinkMovementMethod set on success calls ClickableSpan.onClick when the span is
         * tapped.
         */
        private class MxgsaSpan extends ClickableSpan implements View.OnClickListener {

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, MainActivity.class);
                // context is the application, so a new task is required
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
