package io.swagger.client.model;

/**
 * Declared by InneFragment; nothing creates it.
 */
public class Post {
}
