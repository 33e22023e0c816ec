/*
 * A search bar layout with two shortcut icons, a text field and a search icon. The two-argument
 * constructor, which XML inflation uses, inflates the layout into itself, binds the child views
 * and applies the textColor attribute to the text field. The one-argument constructor only stores
 * the context and binds nothing. Clicks on the icons either open SeeMoreActivity with title and
 * index extras, or hide the keyboard and open a search dialog.
 */
package com.valnerix.lcb.februaryone.ui.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.newbd.lcb.februaryone.R;
import com.valnerix.lcb.februaryone.ui.activity.SeeMoreActivity;
import com.valnerix.lcb.februaryone.ui.dialog.SearchDialog;

public class SearchView extends RelativeLayout {

    @BindView(R.id.market)
    ImageView market;
    @BindView(R.id.fast)
    ImageView fast;
    @BindView(R.id.h_input)
    EditText hInput;
    @BindView(R.id.h_search)
    ImageView hSearch;
    private Context context;

    public SearchView(Context context) {
        super(context);
        this.context = context;
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // With attachToRoot set to true, this layout becomes the parent of the inflated children
        // and the returned view is this layout itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_search, this, true);
        ButterKnife.bind(this, view);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchView);
        // Green is used when android:textColor is not set.
        int textColor = typedArray.getColor(R.styleable.SearchView_android_textColor, Color.GREEN);
        if (typedArray != null) {
            hInput.setTextColor(textColor);
        }
        // The TypedArray is returned to a shared pool here, so it must not be read after this
        // call.
        typedArray.recycle();
    }

    @OnClick({R.id.market, R.id.fast, R.id.h_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.market:
                // Both shortcuts open the same activity and differ only in their extras: index 6
                // here and 7 for the fast icon.
                context.startActivity(new Intent(context, SeeMoreActivity.class).putExtra("title", "行情").putExtra("index", 6));
                break;
            case R.id.fast:
                context.startActivity(new Intent(context, SeeMoreActivity.class).putExtra("title", "快讯").putExtra("index", 7));
                break;
            case R.id.h_search:
                if(context==null){
                    return;
                }
                // Hides the soft keyboard using the clicked icon's window token. HIDE_NOT_ALWAYS
                // leaves the keyboard up if it was opened with SHOW_FORCED.
                InputMethodManager manager = (InputMethodManager) context.getSystemService( Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                // A new dialog is created on every tap.
                SearchDialog dialog =  new SearchDialog(context);
                dialog.show();
                break;
        }
    }
}
