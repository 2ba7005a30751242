// Stand-in for the androidx DialogFragment, over android.app.DialogFragment: its obfuscated
// lifecycle names mapped onto the framework's callbacks.
package b.m.b;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class c_2 extends DialogFragment {
    /** The arguments, filled before K runs. */
    public Bundle i;
    /** The dialog, filled when the fragment starts. */
    public Dialog g0;
    /** Set once the view is destroyed, before the dialog is dismissed. */
    public boolean h0;
    /** The dialog's theme; 0 is the default. */
    public int b0;
    /** The host while attached, otherwise null. */
    public o v;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        v = new o();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        v = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        i = getArguments();
        K(savedInstanceState);
    }

    public void K(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return N(inflater, container, savedInstanceState);
    }

    public View N(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onStart() {
        Z();
    }

    public void Z() {
        super.onStart();
        g0 = getDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return u0(savedInstanceState);
    }

    public Dialog u0(Bundle savedInstanceState) {
        return new Dialog(h0(), b0);
    }

    @Override
    public void onDestroyView() {
        h0 = true;
        super.onDestroyView();
    }

    /** Dismisses the fragment; from onDismiss, only the fragment is removed. */
    public void t0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (fromOnDismiss) {
            super.onDismiss(getDialog());
        } else if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public Context h0() {
        return getContext();
    }

    public Context j() {
        return getContext();
    }

    public e_2 f() {
        return (e_2) getActivity();
    }

    public void m0(Bundle arguments) {
        setArguments(arguments);
    }
}
