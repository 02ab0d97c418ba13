// Stand-in for MuPDF's com.artifex.mupdf.fitz.PDFDocument: saving (with MuPDF's option string for encrypt/decrypt) through pdfbox-android.
package com.artifex.mupdf.fitz;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

import java.io.File;
import java.io.IOException;

public class PDFDocument extends Document {
    boolean dirty;

    PDFDocument(byte[] data) {
        super(data);
    }

    public boolean hasUnsavedChanges() {
        return dirty;
    }

    void markChanged() {
        dirty = true;
    }

    /** Options as MuPDF takes them, comma separated: "decrypt", "encrypt=aes-256|aes-128|rc4-128|rc4-40", "user-password=..", "owner-password=..". */
    public void save(String filename, String options) {
        PDDocument doc = requireOpen();
        String encrypt = null;
        String userPassword = "";
        String ownerPassword = null;
        boolean decrypt = false;
        if (options != null) {
            for (String option : options.split(",")) {
                String name = option.trim();
                String value = "";
                int eq = name.indexOf('=');
                if (eq >= 0) {
                    value = name.substring(eq + 1);
                    name = name.substring(0, eq);
                }
                switch (name) {
                    case "decrypt": decrypt = value.isEmpty() || !value.equals("no"); break;
                    case "encrypt": encrypt = value; break;
                    case "user-password": userPassword = value; break;
                    case "owner-password": ownerPassword = value; break;
                    // Unlike MuPDF, this save ignores every other option, such as incremental,
                    // garbage, compress and permissions.
                    default: break;
                }
            }
        }
        try {
            if (encrypt != null && !encrypt.equals("no") && !encrypt.equals("keep")) {
                StandardProtectionPolicy policy = new StandardProtectionPolicy(
                        ownerPassword != null ? ownerPassword : userPassword, userPassword, new AccessPermission());
                policy.setEncryptionKeyLength(encrypt.endsWith("256") ? 256 : encrypt.endsWith("40") ? 40 : 128);
                doc.protect(policy);
            } else if (decrypt) {
                doc.setAllSecurityToBeRemoved(true);
            }
            File out = new File(filename);
            File tmp = new File(out.getPath() + ".tmp");
            doc.save(tmp);
            if (!tmp.renameTo(out)) {
                throw new IOException("cannot replace " + filename);
            }
            dirty = false;
        } catch (IOException e) {
            throw new RuntimeException("cannot save " + filename + ": " + e.getMessage(), e);
        }
    }
}
