/*
 * Wraps an already inflated toolbar: bind casts the given view to a Toolbar and looks up its title
 * text.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.nornerix.microbanking.R;

/** View binding of res/layout/layout_toolbar.xml. */
public final class LayoutToolbarBinding implements ViewBinding {
    private final Toolbar rootView;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    private LayoutToolbarBinding(Toolbar rootView) {
        this.rootView = rootView;
        // toolbar and rootView are the same object, so either field reaches the Toolbar.
        toolbar = rootView;
        toolbarTitle = rootView.findViewById(R.id.toolbarTitle);
    }

    @Override
    public Toolbar getRoot() {
        return rootView;
    }

    public static LayoutToolbarBinding bind(View rootView) {
        // bind inflates nothing; a view that is not a Toolbar throws ClassCastException.
        return new LayoutToolbarBinding((Toolbar) rootView);
    }
}
