/*
 * Declares a class that has no members and no behavior.
 */
package br.org.talribex.Adapter;

public class VideoAdapter {
}
