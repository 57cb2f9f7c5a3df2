package com.torvozo.ui.handlefile.create.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import model.ImageCollection;

/**
 * View model of the create-file picker (CreateFileFragment): holds the device's images grouped by
 * folder, "All Photos" first.
 */
public final class CreateFileViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<ImageCollection>> files = new MutableLiveData<>();
}
