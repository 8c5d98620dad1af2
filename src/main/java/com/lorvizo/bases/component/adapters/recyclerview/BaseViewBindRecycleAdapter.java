/*
 * Base adapter whose rows all share one ViewBinding type, VB. onCreateViewHolder inflates the
 * binding, taken either from the class that bindingClass returns or from the adapter's own generic
 * type, and wraps it in a BaseViewHolder. bindItem receives that holder.
 */
package com.lorvizo.bases.component.adapters.recyclerview;

import app.detail.GalleryUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import adapterbase.BaseFileAdapter;
import adapterbase.BaseViewHolder;
import adapterbase.RecyclerHolder;

import androidx.viewbinding.ViewBinding;

import ui.listener.ItemClickListener;

abstract public class BaseViewBindRecycleAdapter<T, VB extends ViewBinding> extends BaseFileAdapter<T> {

    public BaseViewBindRecycleAdapter(Context context) {
        super(context);
    }

    /**
     * The listener is passed on to the base adapter; the one-argument constructor calls the base
     * constructor without it.
     */
    public BaseViewBindRecycleAdapter(Context context, ItemClickListener<T> longListener) {
        super(context, longListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        if (position >= items.size()) return;
        T item = items.get(position);
        var vHolder = (BaseViewHolder<VB>) holder;
        // Rows whose holder has no binding are left unbound, so bindItem can rely on
        // holder.binding being set.
        if (vHolder.binding == null) return;
        bindItem(vHolder, item, position);
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewBinding binding = bindingClass() != null ? (ViewBinding) GalleryUtils.inflateBinding(bindingClass(), LayoutInflater.from(context), parent, false) : GalleryUtils.inflateViewBinding(1, getClass(), LayoutInflater.from(context), parent, false);
        // If inflation gives null, the row falls back to a blank View in the adapter's context
        // instead of failing.
        return binding != null ? new BaseViewHolder<>(binding) : new BaseViewHolder<>(new View(context));
    }

    /**
     * The row binding class of a subclass declared without type arguments, whose VB can't be read
     * from its superclass; null reads it from there.
     */
    public Class<? extends ViewBinding> bindingClass() {
        return null;
    }

    abstract public void bindItem(@NonNull BaseViewHolder<VB> holder, T item, int position);
}
