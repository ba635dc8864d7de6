// Build tool: copies the kotlin-android-extensions compiler plugin jar, moving its classes from the
// shaded names of the embeddable compiler (org.jetbrains.kotlin.com.intellij) to the plain ones
// that kotlin-maven-plugin's compiler uses. Run with asm and asm-commons on the class path.
import java.io.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Both prefixes end in a slash, so only names inside that package tree move:
 * org/jetbrains/kotlin/com/intellij/psi/PsiElement becomes com/intellij/psi/PsiElement, and other
 * names pass through unchanged.
 */
public class Reloc {
    static final String FROM = "org/jetbrains/kotlin/com/intellij/", TO = "com/intellij/";

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override public String map(String name) {
                // Works on internal names with slashes; ClassRemapper sends the names inside
                // descriptors and signatures through this map as well.
                return name.startsWith(FROM) ? TO + name.substring(FROM.length()) : name;
            }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // readAllBytes reads only the current entry, up to its end.
                byte[] data = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    // Flags 0 keep the stack sizes and frames read from the input, with their
                    // types remapped, instead of computing them, which would need the referenced
                    // classes loaded.
                    ClassWriter w = new ClassWriter(0);
                    new ClassReader(data).accept(new ClassRemapper(w, remapper), 0);
                    data = w.toByteArray();
                }
                // A fresh entry made from the name alone, so the input's size and CRC are not
                // carried over to rewritten classes; all other entries are copied byte for byte.
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(data);
                out.closeEntry();
            }
        }
    }
}
