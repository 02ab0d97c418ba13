/*
 * Dialog content that logs a screen event when tracked. When its views are set up, it nests a
 * ModeListFragment configured for the FUNCTIONS viewer mode. The data, listener and observer hooks
 * are left empty, so all setup happens in initViews.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import base.DialogContent;

import app.binding.HostBinding;

import app.modes.ModeListFragment;

import app.strings.StringDecoder;

import app.support.Analytics;

import app.types.ViewerMode;

import androidx.viewbinding.ViewBinding;

public final class HostFragment extends DialogContent<HostBinding> {

    @Override
    public final void trackScreen() {
        String key = StringDecoder.decode("");
        Analytics.trackEvent(key, null, null, 14);
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initListeners() {

    }

    @Override
    public final void initObservers() {

    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return HostBinding.inflate(inflater, viewGroup);
    }

    @Override
    public final void initViews() {
        // The mode travels as its ordinal, so reordering the ViewerMode constants changes the
        // value the list receives.
        int functionId = ViewerMode.FUNCTIONS.ordinal();
        ModeListFragment fragment = new ModeListFragment();

        Bundle args = new Bundle();
        args.putInt(StringDecoder.decode(""), functionId);
        fragment.setArguments(args);

        // The child fragment manager ties the nested list's lifecycle to this fragment rather than
        // to the activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.d(fragment, ModeListFragment.class.getName());
        transaction.f();
    }
}
