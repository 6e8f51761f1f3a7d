/*
 * Declares no members and serves only as a type.
 */
package com.lorretec;

public class PaintSettings {
}
