package app.mime

import app.permission.StoragePermissions
import app.storage.DocumentFlag
import app.strings.StringDecoder
import app.support.Analytics
import android.provider.MediaStore
import android.text.TextUtils
import com.artifex.mupdf.fitz.Document
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream
import kotlin.random.Random

class DocumentScanner(private val source: PaintPool) {

    fun scan(): Map<Int, List<DocumentItem>> {
        val allFiles = mutableListOf<DocumentItem>()
        val pdfFiles = mutableListOf<DocumentItem>()
        val wordFiles = mutableListOf<DocumentItem>()
        val excelFiles = mutableListOf<DocumentItem>()
        val powerpointFiles = mutableListOf<DocumentItem>()
        val eBooksFiles = mutableListOf<DocumentItem>()
        val extraFiles = mutableListOf<DocumentItem>()

        try {
            val resolver = Analytics.appContext().contentResolver
            val filesUri = MediaStore.Files.getContentUri(StringDecoder.decode(""))
            val imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val filesCursor = resolver.query(
                filesUri,
                source.columns,
                PaintPool.buildSelection(source),
                null,
                null
            )
            val imagesCursor = resolver.query(
                imageUri,
                source.columns,
                null,
                null,
                null
            )

            try {
                val sorter = DocumentSorter(
                    pdfFiles, wordFiles, excelFiles, powerpointFiles,
                    eBooksFiles, extraFiles, allFiles
                )
                PaintPool.readCursor(source, filesCursor, sorter)
                PaintPool.readCursor(source, imagesCursor, sorter)
            } catch (_: Exception) {

            }
        } catch (_: Exception) {

        }

        val flag = DocumentFlag(StringDecoder.decode(""), false)

        // Check if DocumentFlag is not set
        if (!flag.read()) {
            val context = Analytics.appContext()
            val tempDirectory = File(context.filesDir, StringDecoder.decode(""))
            val assetManager = context.assets
            val assetInputStream = assetManager.open(StringDecoder.decode(""))
            val extractedFiles = mutableListOf<File>()

            // Unpack the bundled asset archive into the files directory
            var zipStream: ZipInputStream? = null
            val extracted = try {
                zipStream = ZipInputStream(assetInputStream)
                var entry = zipStream.nextEntry
                if (!tempDirectory.exists()) tempDirectory.mkdirs()

                while (entry != null) {
                    val outputFile = File(tempDirectory, entry.name)
                    if (outputFile.isDirectory) {
                        outputFile.mkdirs()
                    } else {
                        FileOutputStream(outputFile).use { outputStream ->
                            val buffer = ByteArray(2048)
                            var bytesRead: Int
                            while (zipStream.read(buffer).also { bytesRead = it } > 0) {
                                outputStream.write(buffer, 0, bytesRead)
                            }
                            outputStream.flush()
                        }
                        extractedFiles.add(outputFile)
                    }
                    entry = zipStream.nextEntry
                }
                true
            } catch (e: IOException) {
                false
            } finally {
                try {
                    zipStream?.close()
                    assetInputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            flag.write(extracted)
        }

        // Scan the extracted directory
        if (flag.read() && StoragePermissions.hasStorageAccess(Analytics.appContext())) {
            val internalStorage = Analytics.appContext().filesDir
            val extractDirectory = File(internalStorage, StringDecoder.decode(""))
            val fileList = extractDirectory.listFiles()

            fileList?.let { files ->
                for (file in files) {
                    if (file.isFile) {
                        val filePath = file.path
                        val mimeType = MimeTypes.getMimeType(filePath) ?: ""
                        val currentTime = System.currentTimeMillis()
                        val fileId = currentTime + Random.nextLong(1000L, 10000L)
                        val fileName = file.name
                        val lastModified = file.lastModified()
                        val fileSize = file.length()
                        val hasPassword = if (TextUtils.isEmpty(filePath)) {
                            false
                        } else {
                            var document: Document? = null
                            try {
                                document = Document.openDocument(filePath)
                            } catch (_: Exception) {

                            }
                            val needsPassword = document?.needsPassword() ?: false
                            document?.destroy()
                            needsPassword
                        }

                        val documentItem = DocumentItem(
                            fileId,
                            fileName,
                            filePath,
                            lastModified,
                            fileSize,
                            mimeType,
                            hasPassword
                        )

                        if (MimeTypes.isSupportedMime(mimeType)) {
                            allFiles.add(documentItem)
                            when (MimeTypes.getFileType(mimeType)) {
                                1 -> pdfFiles.add(documentItem)
                                2 -> wordFiles.add(documentItem)
                                3 -> excelFiles.add(documentItem)
                                4 -> powerpointFiles.add(documentItem)
                                5 -> eBooksFiles.add(documentItem)
                                6 -> extraFiles.add(documentItem)
                            }
                        }
                    }
                }
            }
        }

        return mapOf(
            0 to allFiles,
            1 to pdfFiles,
            2 to wordFiles,
            3 to excelFiles,
            4 to powerpointFiles,
            5 to eBooksFiles,
            6 to extraFiles
        )
    }
}
