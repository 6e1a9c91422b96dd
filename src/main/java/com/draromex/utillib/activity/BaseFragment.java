/*
 * Forwards toast and loading calls to the host activity. The host must be a BaseActivity while the
 * fragment is attached: requireActivity throws when detached, and the cast fails for other hosts.
 */
package com.draromex.utillib.activity;

import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Hands toast and loading on to its BaseActivity; the subscriptions end with the fragment.
 */
public class BaseFragment extends Fragment {
    protected final CompositeDisposable disposables = new CompositeDisposable();

    public void showToast(String text) {
        ((BaseActivity) requireActivity()).showToast(text);
    }

    public void showLoading() {
        ((BaseActivity) requireActivity()).showLoading();
    }

    public void dismissLoading() {
        ((BaseActivity) requireActivity()).dismissLoading();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
