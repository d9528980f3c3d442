/*
 * Gives each page its binding and view model, runs page hooks once the view exists, and owns a
 * loading dialog created on first use. onCreateView builds the binding and view model,
 * onViewCreated runs seven hooks per view, and onDestroyView closes the dialog and drops the
 * binding. getBinding returns null between onDestroyView and the next onCreateView.
 */
package com.calrefen.qqdtbfq.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.function.Consumer;

import com.lzx.starrysky.service.MusicService;

import toast.ToastUtils;

/**
 * Inflates VB through its static inflate(LayoutInflater, ViewGroup, boolean) and calls the hooks
 * once the view exists: title and data first (they set what initView and the listeners read),
 * then the views, the listeners and the observers.
 */
public abstract class BaseVMFragment<VM extends ViewModel, VB extends ViewBinding> extends Fragment {
    private VM viewModel;
    private VB binding;
    private ProgressDialog loading;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // As in the activity base, the page must extend this class directly; index 0 is VM and 1
        // is VB.
        Type[] types = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
        try {
            // The binding needs a three-argument inflate; passing false leaves attaching the root
            // to the fragment manager, which adds it to the container itself.
            binding = (VB) ((Class<?>) types[1])
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Scoped to this fragment rather than its activity, so two pages do not share one model.
        viewModel = new ViewModelProvider(this).get((Class<VM>) types[0]);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitle();
        initData();
        initView();
        setupContent();
        initListeners();
        bindListeners();
        observeViewModel();
    }

    @Override
    public void onDestroyView() {
        // Dismissed first, so a dialog left showing by the page does not stay up after its view is
        // gone.
        hideLoading();
        super.onDestroyView();
        // Cleared after super so the old hierarchy is not held; code running after this point must
        // not rely on getBinding.
        binding = null;
    }

    public VB getBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    public void showLoading(String message) {
        // One dialog is reused per fragment; later calls only change its message.
        if (loading == null) {
            loading = new ProgressDialog(requireContext());
        }
        loading.setMessage(message);
        loading.show();
    }

    public void hideLoading() {
        // Does nothing when showLoading never ran.
        if (loading != null) {
            loading.dismiss();
        }
    }

    public void showMessage(String message) {
        ToastUtils.INSTANCE.showToast(this, message);
    }

    protected void initTitle() {
    }

    protected void initData() {
    }

    protected void initView() {
    }

    protected void setupContent() {
    }

    protected void initListeners() {
    }

    protected void bindListeners() {
    }

    protected void observeViewModel() {
    }

    public void loadLocalMusic() {
    }

    /** Runs block with the music service's binder, whose getPlayer() is the app's player. */
    public void action(Consumer<MusicService.MusicBinder> block) {
        // A new binder is made on each call and handed straight to block; nothing is kept.
        block.accept(new MusicService.MusicBinder(null));
    }
}
