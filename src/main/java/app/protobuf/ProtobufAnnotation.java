/*
 * Builds Protobuf annotation instances at run time, so a FieldDescriptor can carry a field tag
 * without a declared annotation. ProtobufWriter creates two of them for tags 1 and 2, and every
 * instance reports the DEFAULT integer encoding.
 */
package app.protobuf;

import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

import java.lang.annotation.Annotation;

public final class ProtobufAnnotation implements Protobuf {
    public final int tag;

    public ProtobufAnnotation(int tag) {
        this.tag = tag;
    }

    @Override
    public final int tag() {
        return this.tag;
    }

    @Override
    public final IntEncoding intEncoding() {
        return IntEncoding.DEFAULT;
    }

    @Override // java.lang.annotation.Annotation
    public final Class<? extends Annotation> annotationType() {
        // Reports Protobuf as its type, matching the Protobuf.class key that ProtobufWriter passes
        // to getProperty.
        return Protobuf.class;
    }

    @Override // java.lang.annotation.Annotation
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Protobuf) {
                Protobuf protobuf = (Protobuf) obj;
                // Equal to any Protobuf with the same tag and DEFAULT encoding, including a
                // compiled annotation, not only to other instances of this class.
                return this.tag == protobuf.tag() && IntEncoding.DEFAULT.equals(protobuf.intEncoding());
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.annotation.Annotation
    public final int hashCode() {
        return (IntEncoding.DEFAULT.hashCode() ^ 2041407134) + ((this.tag ^ 14552422) * 1);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + IntEncoding.DEFAULT + ")";
    }
}
