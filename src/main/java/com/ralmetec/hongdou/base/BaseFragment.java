/*
 * Base of the app's fragments. onCreateView inflates getLayout without attaching it, binds
 * ButterKnife to the new view, then runs initView and initData before returning it. The navigation
 * helpers start activities from the host activity, passing a Bundle under the same "bundle" key as
 * BaseActivity.
 */
package com.ralmetec.hongdou.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    protected abstract int getLayout();

    protected abstract void initView(View view);

    protected abstract void initData(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        ButterKnife.bind(this, view);
        initView(view);
        // Runs each time the view is recreated, such as when the fragment comes back from the back
        // stack, so any loading done here repeats.
        initData(savedInstanceState);
        return view;
    }

    public void toActivity(Class<?> cls) {
        // getActivity is null once the fragment is detached, and building the Intent then fails,
        // so call these helpers only while the fragment is attached.
        startActivity(new Intent(getActivity(), cls));
    }

    public void toActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }
}
