/*
 * Defines the folders listed for converted output: PDF, Excel, PowerPoint, Word, text, image and
 * zip. The static initializer builds each one as a FolderFile with an icon, a label string, a type
 * code, an extension list and a path. The folders list and zipFolder share the same zip instance.
 * createFolderItem builds an extra entry for any other directory.
 */
package model.pdftools;

import kotlin.collections.CollectionsKt;

import android.os.Environment;

import com.google.android.gms.internal.ads.FolderHelper;
import com.torvozo.pdfreader.pdfviewer.R;

import kotlin.io.FilesKt;

import java.io.File;
import java.util.ArrayList;

import model.FolderFile;

/**
 * Built once when the class is first used, so that first use also runs FolderHelper.makeFolder on every Converted
 * subfolder.
 */
public final class FolderCatalog {

    /**
     * Positions in this list do not follow the type codes; for example index 1 is Excel with type
     * 3, and the codes run 1, 3, 4, 2, 6, 5, 7.
     */
    public static final ArrayList<FolderFile> folders;

    /**
     * The same instance as the last entry of folders.
     */
    public static final FolderFile zipFolder;

    static {
        // The PDF path comes from FolderHelper.convertedPdfFolder() rather than from a File built
        // here, and this block makes no makeFolder call for it.
        FolderFile pdfFolder = new FolderFile(Integer.valueOf(R.drawable.ic_folder_pdf), Integer.valueOf(R.string.pdf_file_s), 1, CollectionsKt.arrayListOf(new String[]{"pdf"}), FolderHelper.convertedPdfFolder().getPath(), null, 96);

        // Each converted folder sits under external storage, and FolderHelper.makeFolder runs on it before its path
        // is recorded.
        File wordDir = new File(Environment.getExternalStorageDirectory(), "Converted/WordFiles");
        FolderHelper.makeFolder(wordDir);
        FolderFile wordFolder = new FolderFile(Integer.valueOf(R.drawable.ic_folder_word), Integer.valueOf(R.string.word_file_s), 2, CollectionsKt.arrayListOf(new String[]{"doc", "docx"}), wordDir.getPath(), null, 96);

        File excelDir = new File(Environment.getExternalStorageDirectory(), "Converted/ExcelFiles");
        FolderHelper.makeFolder(excelDir);
        FolderFile excelFolder = new FolderFile(Integer.valueOf(R.drawable.ic_folder_excel), Integer.valueOf(R.string.excel_file_s), 3, CollectionsKt.arrayListOf(new String[]{"xlsx", "xls"}), excelDir.getPath(), null, 96);

        File pptDir = new File(Environment.getExternalStorageDirectory(), "Converted/PowerpointFiles");
        FolderHelper.makeFolder(pptDir);
        FolderFile pptFolder = new FolderFile(Integer.valueOf(R.drawable.ic_folder_ppt), Integer.valueOf(R.string.pp_file_s), 4, CollectionsKt.arrayListOf(new String[]{"pptx", "ppt"}), pptDir.getPath(), null, 96);

        File txtDir = new File(Environment.getExternalStorageDirectory(), "Converted/TxtFiles");
        FolderHelper.makeFolder(txtDir);
        FolderFile txtFolder = new FolderFile(Integer.valueOf(R.drawable.ic_folder_txt), Integer.valueOf(R.string.text_file_s), 6, CollectionsKt.arrayListOf(new String[]{"txt"}), txtDir.getPath(), null, 96);

        File imageDir = new File(Environment.getExternalStorageDirectory(), "Converted/ImageFiles");
        FolderHelper.makeFolder(imageDir);
        // Images get an empty extension list rather than null, unlike the entry that
        // createFolderItem builds.
        FolderFile imageFolder = new FolderFile(Integer.valueOf(R.drawable.ic_folder), Integer.valueOf(R.string.image), 5, new ArrayList(), imageDir.getPath(), null, 96);

        File zipDir = new File(Environment.getExternalStorageDirectory(), "Converted/ZipFiles");
        FolderHelper.makeFolder(zipDir);
        zipFolder = new FolderFile(Integer.valueOf(R.drawable.ic_folder_zip), Integer.valueOf(R.string.zip_files), 7, CollectionsKt.arrayListOf(new String[]{"zip"}), zipDir.getPath(), null, 96);

        ArrayList arrayList = new ArrayList();
        arrayList.add(pdfFolder);
        arrayList.add(excelFolder);
        arrayList.add(pptFolder);
        arrayList.add(wordFolder);
        arrayList.add(txtFolder);
        arrayList.add(imageFolder);
        arrayList.add(zipFolder);
        folders = arrayList;
    }

    /**
     * A plain folder of type 8 with no label string or extension list, named by FilesKt.getNameWithoutExtension(file).
     */
    public static FolderFile createFolderItem(File file) {
        String name = FilesKt.getNameWithoutExtension(file);
        // For a directory named archive.tar.gz the name is archive.tar, since only the part from
        // the last dot onward is dropped.
        return new FolderFile(Integer.valueOf(R.drawable.ic_folder), null, 8, null, file.getPath(), name, 42);
    }
}
