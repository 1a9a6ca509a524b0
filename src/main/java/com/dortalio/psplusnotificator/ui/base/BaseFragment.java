/*
 * Adds nothing to the support-library Fragment; a subclass behaves exactly as a plain Fragment.
 */
package com.dortalio.psplusnotificator.ui.base;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
