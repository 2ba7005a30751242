/*
 * Page type that keeps FirstFragment's filtering and list behavior unchanged.
 */
package app.fragments;

public class SecondFragment extends FirstFragment {
}
