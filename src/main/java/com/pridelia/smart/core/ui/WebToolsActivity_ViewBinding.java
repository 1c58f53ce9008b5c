/*
 * Binds the web view of WebToolsActivity from its layout and clears it again: the one-argument
 * constructor searches the window's decor view, the lookup fails if the id is missing or is not a
 * WebView, and unbind nulls the field and throws on a second call.
 */
package com.pridelia.smart.core.ui;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class WebToolsActivity_ViewBinding implements Unbinder {
    private WebToolsActivity target;

    @UiThread
    public WebToolsActivity_ViewBinding(WebToolsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebToolsActivity_ViewBinding(WebToolsActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebToolsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
