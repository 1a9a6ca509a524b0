/*
 * Shows the regions string array as a list dialog and passes the text of the tapped entry to the
 * host activity through OnRegionChoseListener. The host activity must implement that interface;
 * otherwise the cast in the click handler throws ClassCastException.
 */
package com.dortalio.psplusnotificator.ui.game_detail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.dortalio.psplusnotificator.R;

/**
 * Asks for the store region and hands the chosen one to the activity it is shown in.
 */
public class SelectRegionDialogFragment extends DialogFragment {

    public interface OnRegionChoseListener {
        void onRegionChoseListener(String region);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Final so the click handler can read it; which indexes this same array.
        final String[] regions = getResources().getStringArray(R.array.regions);
        return new AlertDialog.Builder(getActivity())
                .setItems(regions, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((OnRegionChoseListener) getActivity()).onRegionChoseListener(regions[which]);
                    }
                })
                .create();
    }
}
