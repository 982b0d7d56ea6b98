/*
 * Generic base fragment that fixes the lifecycle order. onAttach injects the fields and keeps the
 * activity and context. onCreate runs onInitialize and then the view model hook. onCreateView
 * inflates getLayoutId() through data binding and stores the binding under three names. The
 * permission helpers wrap the framework call, so results return to this fragment's own
 * onRequestPermissionsResult.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import dagger.android.support.AndroidSupportInjection;

/**
 * The base of the wizard's fragments: injected in onAttach, its view model made in onCreate, its
 * layout inflated through data binding in onCreateView.
 *
 * @param <T> the binding of getLayoutId()
 * @param <V> the view model
 */
public abstract class BaseFragment<T extends ViewDataBinding, V extends ActivityViewModel> extends Fragment {

    /** The binding made in onCreateView; viewDataBinding and host are the same object. */
    public T binding;
    public T viewDataBinding;
    /**
     * Null until onCreateView runs; reading any of the three names earlier gives null.
     */
    public T host;

    /** The host activity and context while attached, null after onDetach. */
    public Activity activity;
    public Context context;

    /**
     * The layout inflated in onCreateView; its generated binding class must be T, since the
     * assignment to binding is unchecked.
     */
    public abstract int getLayoutId();

    /**
     * The view model hook, called once in onCreate after injection. A fragment overrides this or
     * one of its other names (createViewModel, getPresenter); each name calls the next, so exactly
     * the overridden one runs.
     */
    public V getViewModel() {
        return createViewModel();
    }

    public V createViewModel() {
        return getPresenter();
    }

    public V getPresenter() {
        // End of the chain: with none of the three names overridden, the hook yields null.
        return null;
    }

    /** Runs in onCreate, before the view model hook. */
    public void onInitialize() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injected before super, as dagger-android asks; the fields are set before onCreate.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onInitialize();
        // Runs after onInitialize, so the hook can use whatever that set up; the returned view
        // model is not stored here.
        getViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        viewDataBinding = binding;
        host = binding;
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a detached fragment holds no activity; code running after onDetach sees null.
        activity = null;
        context = null;
    }

    public boolean hasPermission(String permission) {
        // requireContext throws when the fragment isn't attached.
        return ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the permissions; the answer arrives in onRequestPermissionsResult with requestCode.
     * requestRuntimePermissions and requestPermissionsFor are the same.
     */
    public void requestPermissionsCompat(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    public void requestRuntimePermissions(String[] permissions, int requestCode) {
        requestPermissionsCompat(permissions, requestCode);
    }

    public void requestPermissionsFor(String[] permissions, int requestCode) {
        requestPermissionsCompat(permissions, requestCode);
    }
}
