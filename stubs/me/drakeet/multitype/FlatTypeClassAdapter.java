package me.drakeet.multitype;

import android.support.annotation.NonNull;

/**
 * Stand-in for MultiType 2.x's FlatTypeClassAdapter (no registry serves 2.x): maps an item to the
 * class whose registered provider shows it.
 */
public abstract class FlatTypeClassAdapter {

    @NonNull
    public abstract Class onFlattenClass(@NonNull Object pItem);
}
