/*
 * Declares an empty final class holding no constants or methods.
 */
package com.rennelio.all;

public final class R$drawable {
}
