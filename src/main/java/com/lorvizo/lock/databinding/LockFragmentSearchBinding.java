/*
 * Binds the lock_fragment_search layout, exposing a line view, the search_clear and search_left
 * images, the search EditText and the result RecyclerView under a ConstraintLayout root. bind
 * requires all five children before constructing the binding. Both inflate overloads end in bind,
 * so inflated roots and roots supplied from elsewhere pass the same checks.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import veldaren.calculatorvault.photovault.hider.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LockFragmentSearchBinding implements ViewBinding {
    public final View line;
    public final AppCompatImageView searchClear;
    public final EditText searchInput;
    public final AppCompatImageView searchLeft;
    public final RecyclerView searchListView;
    public final ConstraintLayout rootView;

    public LockFragmentSearchBinding(ConstraintLayout rootView, View line, AppCompatImageView searchClear, EditText searchInput, AppCompatImageView searchLeft, RecyclerView searchListView, ConstraintLayout searchRoot) {
        this.rootView = rootView;
        this.line = line;
        this.searchClear = searchClear;
        this.searchInput = searchInput;
        this.searchLeft = searchLeft;
        this.searchListView = searchListView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static LockFragmentSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LockFragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the search root rather than parent. addView
        // below attaches it only on request, and parent must then be non-null.
        View root = inflater.inflate(R.layout.lock_fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LockFragmentSearchBinding bind(View rootView) {
        // line is looked up as a plain View, so a view of any type with that id passes. The other
        // four are cast to their widget types, and a mismatch throws ClassCastException.
        int id = R.id.line;
        View line = ViewBindings.findChildViewById(rootView, R.id.line);
        if (line != null) {
            id = R.id.search_clear;
            AppCompatImageView searchClear = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.search_clear);
            if (searchClear != null) {
                // search_input is the third check: a layout without it fails here even if
                // search_left and search_list_view exist, and the message names search_input.
                id = R.id.search_input;
                EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.search_input);
                if (searchInput != null) {
                    id = R.id.search_left;
                    AppCompatImageView searchLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.search_left);
                    if (searchLeft != null) {
                        id = R.id.search_list_view;
                        RecyclerView searchListView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.search_list_view);
                        if (searchListView != null) {
                            // The root itself is cast to ConstraintLayout here, and that cast
                            // throws ClassCastException when the layout's top element is another
                            // type.
                            ConstraintLayout searchRoot = (ConstraintLayout) rootView;
                            return new LockFragmentSearchBinding((ConstraintLayout) rootView, line, searchClear, searchInput, searchLeft, searchListView, searchRoot);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
