package app.dialog;

import android.view.View;

import app.binding.RatingBinding;

import app.storage.LongPref;

import kotlin.reflect.KProperty;

import app.strings.StringDecoder;

public final class RatingClickListener implements View.OnClickListener {
    public final int action;
    public final RatingFragment dialog;

    public RatingClickListener(RatingFragment dialogFragment, int action) {
        this.action = action;
        this.dialog = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                KProperty[] properties = RatingFragment.delegatedProperties;
                String prefKey = StringDecoder.decode("");
                LongPref stringPref = new LongPref(prefKey, Boolean.FALSE);
                KProperty prop = RatingFragment.delegatedProperties[1];
                stringPref.write(Boolean.TRUE);

                float rating = ((RatingBinding) dialog.getBinding()).ratingBar.getRating();
                dialog.onRatingChanged.invoke(rating);

                dialog.dismiss();
                break;
            }
            default: {
                KProperty[] properties = RatingFragment.delegatedProperties;
                dialog.dismiss();
                break;
            }
        }
    }
}
