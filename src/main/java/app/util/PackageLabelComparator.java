/*
 * Orders PackageInfo objects by application label, using a default-locale Collator so that labels
 * sort in language order rather than by character codes.
 */
package app.util;

import android.content.pm.PackageInfo;

import com.renvarex.lorrenia.closeallrunningapps.LorreNiaApp;

import java.text.Collator;
import java.util.Comparator;

/**
 * Raw Comparator: anything other than a PackageInfo makes the cast throw ClassCastException.
 */
public final class PackageLabelComparator implements Comparator {

    @Override
    public int compare(Object obj1, Object obj2) {
        PackageInfo packageInfo1 = (PackageInfo)obj1;
        PackageInfo packageInfo2 = (PackageInfo)obj2;

        Collator collator = Collator.getInstance();
        // Both labels are loaded through LorreNiaApp.instance's package manager on every
        // comparison.
        return collator.compare(packageInfo1.applicationInfo.loadLabel(LorreNiaApp.instance.getPackageManager()),
                packageInfo2.applicationInfo.loadLabel(LorreNiaApp.instance.getPackageManager()));
    }

}
