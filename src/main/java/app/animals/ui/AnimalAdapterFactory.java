/*
 * Builds an AnimalAdapter as a no-argument function. It uses the LearningFragment as the click
 * listener and reads the fragment's items, card type and row layout afresh on each invoke.
 */
package app.animals.ui;

import app.animals.adapter.AnimalAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AnimalAdapterFactory extends Lambda<AnimalAdapter> implements Function0<AnimalAdapter> {
    public final LearningFragment fragment;

    @Override
    public AnimalAdapter invoke() {
        LearningFragment owner = fragment;
        return new AnimalAdapter(fragment, owner.getItems(), owner.getCardType(), owner.getItemLayout());
    }

    public AnimalAdapterFactory(LearningFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
