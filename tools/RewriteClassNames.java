/*
 * Copies each zip entry of the input jar to the output jar in order, renaming its name and then
 * its contents through rename. Class files are parsed only up to the end of the constant pool,
 * where each Utf8 constant is renamed and every other constant is copied unchanged. Service, XML
 * and text entries are decoded as UTF-8 and renamed wholesale. MAP is filled from the arguments
 * before any entry is read.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Build tool: copies a jar, renaming class names in its class files' constant pools, in entry names
 * and in text entries. Usage: java RewriteClassNames.java in.jar out.jar from=to [from=to ...]
 * (names in internal form, e.g. android/support/v4/app/Fragment=androidx/fragment/app/Fragment).
 * Used for the Kotlin Android Extensions compiler plugin (shaded IntelliJ names) and to jetify ARouter.
 */
public class RewriteClassNames {
    /**
     * Insertion order fixes the order of replacements, so a later pair sees text already changed
     * by earlier ones.
     */
    private static final Map<String, String> MAP = new LinkedHashMap<>();

    public static void main(String[] args) throws IOException {
        for (int i = 2; i < args.length; i++) {
            String[] pair = args[i].split("=", 2);
            MAP.put(pair[0], pair[1]);
            // Each pair is also stored in dotted form, so names like a.b.C in service files and
            // XML are matched too.
            MAP.put(pair[0].replace('/', '.'), pair[1].replace('/', '.'));
        }
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                byte[] data = in.readAllBytes();
                // The name is renamed first, so the class and text checks below test the new name.
                String name = rename(entry.getName());
                if (name.endsWith(".class")) {
                    data = rewriteClass(data);
                } else if (!entry.isDirectory() && isText(name)) {
                    data = rename(new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                }
                // A fresh entry carries only the name, so the original entry's time and other
                // fields are not copied.
                out.putNextEntry(new ZipEntry(name));
                out.write(data);
                out.closeEntry();
            }
        }
    }

    private static boolean isText(String name) {
        return name.startsWith("META-INF/services/") || name.endsWith(".xml") || name.endsWith(".txt");
    }

    /**
     * Plain substring replacement: with a/B=c/D, "La/B;" becomes "Lc/D;" but "a/Bx" also becomes
     * "c/Dx", so a package prefix renames everything under it.
     */
    private static String rename(String s) {
        for (Map.Entry<String, String> e : MAP.entrySet()) {
            s = s.replace(e.getKey(), e.getValue());
        }
        return s;
    }

    private static byte[] rewriteClass(byte[] data) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(data.length + 256);
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(in.readInt());      // magic
        out.writeShort(in.readUnsignedShort()); // minor
        out.writeShort(in.readUnsignedShort()); // major
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Pool indices run from 1 to count-1, so a count of 5 means four slots.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: // Utf8
                    // Both streams use the class format's modified UTF-8, and writeUTF throws if
                    // the renamed string encodes to more than 65535 bytes.
                    out.writeUTF(rename(in.readUTF()));
                    break;
                case 3: case 4: // Integer, Float
                case 9: case 10: case 11: case 12: // refs, NameAndType
                case 17: case 18: // Dynamic, InvokeDynamic
                    out.writeInt(in.readInt());
                    break;
                case 5: case 6: // Long, Double take two slots
                    out.writeLong(in.readLong());
                    // The second slot has no bytes of its own, so only the counter advances.
                    i++;
                    break;
                case 7: case 8: case 16: case 19: case 20: // Class, String, MethodType, Module, Package
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 15: // MethodHandle
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                default:
                    // Each constant's length depends on its tag, so with an unknown tag the start
                    // of the next constant cannot be found.
                    throw new IOException("unknown constant pool tag " + tag);
            }
        }
        // Everything after the pool refers to constants by index, and no index changes, so it is
        // copied verbatim.
        in.transferTo(out);
        out.flush();
        return bytes.toByteArray();
    }
}
