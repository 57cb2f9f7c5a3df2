/*
 * Coroutine body behind ToolViewModel.setFileSelect. It makes the given DocFile the only selected
 * one across DocFileProvider's pinned and recent lists, then records the file's size and posts it
 * to the view model. It has no suspension points, so each launch runs straight through; invoke
 * builds a fresh copy through create and runs that.
 */
package com.torvozo.ui.wellenia.viewmodel;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import app.docfile.DocFileProvider;

import extensions.FileUtilsKt;

import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import model.DocFile;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.torvozo.ui.wellenia.viewmodel.ToolViewModel$setFileSelect$1", f = "ToolViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetFileSelectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocFile $docFile;
    public final ToolViewModel viewModel;

    @Override
    public final Object invoke(Object o, Object o1) {
        // create returns a new instance carrying the same docFile and viewModel, so each
        // invocation starts from clean state.
        return ((SetFileSelectCoroutine) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is thrown here, before any selection flag
        // changes.
        kotlin.ResultKt.throwOnFailure(obj);
        DocFile docFile = this.$docFile;
        boolean z = true;
        docFile.isSelected = true;
        boolean busy = DocFileProvider.busy;
        Iterable pinnedFiles = DocFileProvider.pinnedFiles;
        ArrayList otherPinned = new ArrayList<>();
        // Other files are matched with equals, so an object equal to docFile is filtered out and
        // keeps its flag; the recent list below is handled the same way.
        for (Object element : pinnedFiles) {
            if (!Intrinsics.areEqual((DocFile) element, docFile)) {
                otherPinned.add(element);
            }
        }
        Iterator it = otherPinned.iterator();
        while (it.hasNext()) {
            ((DocFile) it.next()).isSelected = false;
        }
        boolean busy2 = DocFileProvider.busy;
        Iterable docFiles = DocFileProvider.docFiles;
        ArrayList otherDocs = new ArrayList<>();
        for (Object element2 : docFiles) {
            if (!Intrinsics.areEqual((DocFile) element2, docFile)) {
                otherDocs.add(element2);
            }
        }
        Iterator it2 = otherDocs.iterator();
        while (it2.hasNext()) {
            ((DocFile) it2.next()).isSelected = false;
        }
        File file = new File(docFile.path);
        float size = FileUtilsKt.fileSizeMb(file);
        ToolViewModel model = this.viewModel;
        model.fileSize = size;
        model.currentDoc = docFile;
        // postValue is used because this runs on the IO dispatcher, and observers receive the file
        // and canSubmit later on the main thread. currentDoc was just set from the non-null
        // docFile, so canSubmit is posted as true.
        model.selectedFile.postValue(file);
        model.canSubmit.postValue(model.currentDoc == null ? false : z);
        return Unit.INSTANCE;
    }

    public SetFileSelectCoroutine(DocFile docFile, ToolViewModel viewModel, Continuation<? super SetFileSelectCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$docFile = docFile;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetFileSelectCoroutine(this.$docFile, this.viewModel, (Continuation) continuation);
    }
}
