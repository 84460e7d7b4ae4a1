/*
 * Assigns the IRecyclerView with the given id to the fragment's listView field when constructed
 * and clears that field on unbind; a second unbind throws IllegalStateException.
 */
package com.music.yizuu.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.music.yizuu.ui.irecyclerview.IRecyclerView;
import com.jaltelor.jaltelor.R;

public class wwtech_VideoFragment_ViewBinding implements Unbinder
{
    private wwtech_VideoFragment target;

    @UiThread
    public wwtech_VideoFragment_ViewBinding(wwtech_VideoFragment target, View source)
    {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.dKRL, "field 'listView'", IRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Nulling target before clearing the field is what makes a repeated unbind fail.
        wwtech_VideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
    }
}
