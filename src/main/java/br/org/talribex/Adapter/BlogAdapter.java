package br.org.talribex.Adapter;

/**
 * Declared by InneFragment; nothing creates it.
 */
public class BlogAdapter {
}
