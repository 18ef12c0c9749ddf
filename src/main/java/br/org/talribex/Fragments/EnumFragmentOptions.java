package br.org.talribex.Fragments;

/**
 * How OnSetFragmentListener.setFragmentInFrame shows a fragment.
 */
public enum EnumFragmentOptions {

    ADD_TO_BACKSTACK
}
