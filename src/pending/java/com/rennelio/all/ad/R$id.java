/*
 * Declares an empty final class in this package with no fields or methods.
 */
package com.rennelio.all.ad;

public final class R$id {
}
