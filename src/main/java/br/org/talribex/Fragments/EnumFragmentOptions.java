/*
 * Lists options for how setFragmentInFrame commits a fragment.
 */
package br.org.talribex.Fragments;

public enum EnumFragmentOptions {

    ADD_TO_BACKSTACK
}
