/*
 * Page type that takes all its filtering and list behavior from FirstFragment.
 */
package app.fragments;

public class FourthFragment extends FirstFragment {
}
