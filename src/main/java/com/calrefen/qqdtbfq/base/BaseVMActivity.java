/*
 * Gives each screen its binding and view model before any hook runs, then calls nine hooks once in
 * a fixed order. The generic arguments are read from the subclass's declared superclass, so a
 * screen must extend this class directly with concrete VM and VB types. Three getters return the
 * same binding and two the same view model.
 */
package com.calrefen.qqdtbfq.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates VB through its static inflate(LayoutInflater), takes VM from a ViewModelProvider and
 * calls the hooks in the order the screens need: the view model, the views, the data, then the
 * listeners and observers.
 */
public abstract class BaseVMActivity<VM extends ViewModel, VB extends ViewBinding> extends AppCompatActivity {
    private VM viewModel;
    private VB binding;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Index 0 is VM and 1 is VB; a class extending another subclass has a plain Class as
        // superclass, and the cast throws ClassCastException.
        Type[] types = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
        try {
            // The binding needs a static inflate(LayoutInflater); the receiver is null for a
            // static call, and a missing or failing method ends as IllegalStateException.
            binding = (VB) ((Class<?>) types[1]).getMethod("inflate", LayoutInflater.class)
                    .invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Content is set before the hooks so each of them can reach the binding's views.
        setContentView(binding.getRoot());
        // The provider scopes the model to this activity, so it survives configuration changes.
        viewModel = new ViewModelProvider(this).get((Class<VM>) types[0]);
        // Every hook defaults to a no-op; subclasses override only those they need.
        initViewModel();
        initView();
        initData();
        initListener();
        initObserver();
        setupPageContent();
        hideHeadExtras();
        bindListeners();
        observeData();
    }

    public VB getBinding() {
        return binding;
    }

    public VB binding() {
        return binding;
    }

    public VB getViewBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    public VM viewModel() {
        return viewModel;
    }

    protected void initViewModel() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    protected void initObserver() {
    }

    protected void setupPageContent() {
    }

    protected void hideHeadExtras() {
    }

    protected void bindListeners() {
    }

    protected void observeData() {
    }
}
