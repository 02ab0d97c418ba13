/*
 * Immutable value holding four ints. equals compares them field by field, so two instances with
 * the same four values are equal and share a hash code, and toString builds a labelled text form
 * through Formatter and Callback.
 */
package app.model;

import text.Formatter;
import app.strings.StringDecoder;
import app.text.Callback;

public final class IntQuad {

    public final int first;
    public final int second;
    public final int third;
    public final int fourth;

    public IntQuad(int first, int second, int third, int fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IntQuad)) return false;

        IntQuad other = (IntQuad) o;

        if (this.first != other.first) return false;
        if (this.second != other.second) return false;
        if (this.third != other.third) return false;
        if (this.fourth != other.fourth) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field, in declaration
        // order, wrapping silently on overflow. For (1, 0, 0, 0) the value goes 1, 31, 961, 29791,
        // while (0, 0, 0, 1) gives 1, so field order matters.
        int result = Integer.hashCode(first);
        result = 31 * result + Integer.hashCode(second);
        result = 31 * result + Integer.hashCode(third);
        result = 31 * result + Integer.hashCode(fourth);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("nbfct9aO2L/Y076OqLvi0KA="));
        Formatter.appendField(sb, first, "fW7Susuu1I4=");
        Formatter.appendField(sb, second, "fW7hs9PAzsTmpw==");
        Formatter.appendField(sb, third, "fW7Vr8u3pg==");
        return Callback.appendLast(sb, fourth, ')');
    }
}
