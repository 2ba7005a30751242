/*
 * Page type that inherits everything from FirstFragment, with nothing overridden.
 */
package app.fragments;

public class ThirdFragment extends FirstFragment {
}
