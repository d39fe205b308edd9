/*
 * Runs one FTP transfer for a PlaybackStateTracker on whatever thread executes it: mode 0
 * downloads the URL's path and any other mode uploads to it. Both paths connect, log in with the
 * stored user and password, and set the transfer type before moving data. Byte counters and start,
 * reference and end times are written straight into the shared tracker, whose listeners receive
 * progress, completion or error callbacks. Each finally block clears errorDispatched and
 * disconnects the client, and the upload path also closes and deletes its temporary file when one
 * was opened.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;

public final class FtpDownloadTask implements Runnable {
    public final String uri;
    public final String password;
    public final String user;
    public final PlaybackStateTracker tracker;
    public final byte mode;
    public final URL file;

    public FtpDownloadTask(PlaybackStateTracker tracker, URL url, String user, String password, String uri, byte mode) {
        this.mode = mode;
        this.tracker = tracker;
        file = url;
        this.user = user;
        this.password = password;
        this.uri = uri;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ClientInfo clientInfo = this.tracker.clientInfo;
                ArrayList listeners = this.tracker.listeners;
                FtpClient ftpClient = new FtpClient();
                try {
                    String host = this.file.getHost();
                    // getPort returns -1 when the URL names no port, so the FTP default 21 is
                    // used; connect takes the port first, then the host.
                    ftpClient.connect(this.file.getPort() != -1 ? this.file.getPort() : 21, host);
                    ftpClient.login(this.user, this.password);
                    // The type fields are set on the client before TYPE is sent; transferFileType
                    // becomes 2 only when the reply is a positive completion, so a refused TYPE
                    // leaves it unchanged.
                    ftpClient.fileType = 2;
                    ftpClient.fileTypeArgument = null;
                    ftpClient.fileFormat = -1;
                    if (AtomicNodeBase.isPositiveCompletion(ftpClient.sendCommand("TYPE", ""))) {
                        ftpClient.transferFileType = 2;
                    }
                    // Counters and timestamps are reset before any I/O so the reports cover only
                    // this run; endTime stays 0 until the read loop has finished.
                    this.tracker.downloadedBytes = 0;
                    this.tracker.downloadedTempBytes = 0;
                    this.tracker.startTime = System.currentTimeMillis();
                    this.tracker.referenceTime = System.currentTimeMillis();
                    this.tracker.endTime = 0;
                    clientInfo.getClass();
                    // The size fetched here becomes fileSize, which the read loop below uses as
                    // its stop condition.
                    long size = PlaybackStateTracker.getFileSize(ftpClient, this.file.getPath());
                    this.tracker.fileSize = new BigDecimal(size);
                    clientInfo.getClass();
                    this.tracker.inputStream = ftpClient.retrieveFileStream(this.file.getPath());
                    if (this.tracker.inputStream != null) {
                        // Each read fills at most 65535 bytes, and both the running total and the
                        // temp counter grow by the count actually read.
                        byte[] buffer = new byte[65535];
                        while (true) {
                            int read = this.tracker.inputStream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            this.tracker.downloadedBytes += (long) read;
                            this.tracker.downloadedTempBytes += read;
                            clientInfo.getClass();
                            // Progress goes to every listener only while reportInterval is false;
                            // this path always asks for report type 2, the upload path for type 3.
                            if (!this.tracker.reportInterval) {
                                IdleTimerManager report = this.tracker.getReport(2);
                                for (int i = 0; i < listeners.size(); i++) {
                                    ((SnapshotListener) listeners.get(i)).onProgress(report.progressPercent, report);
                                }
                            }
                            // The loop ends at end of stream or as soon as the total equals the
                            // size, e.g. a 1000000-byte file stops after the read that brings
                            // downloadedBytes to exactly 1000000 without waiting for -1;
                            // longValueExact is exact because fileSize was built from a long.
                            if (this.tracker.downloadedBytes == this.tracker.fileSize.longValueExact()) {
                                break;
                            }
                        }
                        // endTime is set and reportInterval cleared before the final getReport(2)
                        // call that every listener receives in onCompletion.
                        this.tracker.inputStream.close();
                        this.tracker.endTime = System.currentTimeMillis();
                        this.tracker.reportInterval = false;
                        IdleTimerManager finalReport = this.tracker.getReport(2);
                        for (int i2 = 0; i2 < listeners.size(); i2++) {
                            ((SnapshotListener) listeners.get(i2)).onCompletion(finalReport);
                        }
                    } else {
                        // When retrieveFileStream returns null no data is read, and listeners get
                        // an error built from the uri and the client's replyCode.
                        this.tracker.reportInterval = false;
                        SpeedTestHelper.dispatchError(this.tracker.logger, listeners, "cant create stream from uri " + this.uri + " with reply code : " + ftpClient.replyCode);
                    }
                    clientInfo.getClass();
                    // finishTask runs after both success and the null-stream case, but not after
                    // an IOException, which only reaches tracker.dispatchError.
                    this.tracker.finishTask();
                } catch (IOException e) {
                    this.tracker.reportInterval = false;
                    this.tracker.dispatchError(e.getMessage());
                } finally {
                    // Runs on every exit, so errorDispatched is false and the client is
                    // disconnected whichever branch was taken.
                    this.tracker.errorDispatched = false;
                    PlaybackStateTracker.disconnectFtp(ftpClient);
                }
                return;
            }
            default: {
                ClientInfo clientInfo = this.tracker.clientInfo;
                BufferedLogger logger = this.tracker.logger;
                ArrayList listeners = this.tracker.listeners;
                FtpClient ftpClient = new FtpClient();
                File tempFile = null;
                RandomAccessFile randomAccessFile = null;
                try {
                    String host = this.file.getHost();
                    ftpClient.connect(this.file.getPort() != -1 ? this.file.getPort() : 21, host);
                    ftpClient.login(this.user, this.password);
                    ftpClient.fileType = 2;
                    ftpClient.fileTypeArgument = null;
                    ftpClient.fileFormat = -1;
                    if (AtomicNodeBase.isPositiveCompletion(ftpClient.sendCommand("TYPE", ""))) {
                        ftpClient.transferFileType = 2;
                    }
                    // The payload buffer is sized to the whole file (fileSize as an int) and is
                    // passed to readChunk for every chunk.
                    byte[] buffer = new byte[this.tracker.fileSize.intValue()];
                    // Unless uploadStorageType is 1, chunks are read through a fresh temporary
                    // file truncated to zero length; with type 1 randomAccessFile stays null.
                    if (logger.uploadStorageType != 1) {
                        tempFile = File.createTempFile("speed-test-random", ".tmp");
                        randomAccessFile = new RandomAccessFile(tempFile.getAbsolutePath(), "");
                        randomAccessFile.setLength(0);
                        randomAccessFile.seek(0);
                    }
                    this.tracker.outputStream = ftpClient.storeFileStream(this.file.getPath());
                    // A null outputStream skips the whole upload and goes to the error branch with
                    // the server's replyCode.
                    if (this.tracker.outputStream != null) {
                        this.tracker.uploadedBytes = 0;
                        this.tracker.uploadedTempBytes = 0;
                        char chunkSize = logger.uploadChunkSize;
                        // The size is split into whole chunks plus a tail, e.g. 100000 bytes with
                        // a chunk size of 30000 gives 3 chunks and a remainder of 10000 written
                        // after the loop.
                        int chunkCount = this.tracker.fileSize.intValue() / chunkSize;
                        int remainder = this.tracker.fileSize.intValue() % chunkSize;
                        this.tracker.startTime = System.currentTimeMillis();
                        this.tracker.referenceTime = System.currentTimeMillis();
                        this.tracker.endTime = 0;
                        clientInfo.getClass();
                        clientInfo.getClass();
                        for (int i = 0; i < chunkCount; i++) {
                            // readChunk gets the bytes uploaded so far as its position, so each
                            // chunk follows the previous one; the counters grow only after the
                            // write returns.
                            this.tracker.outputStream.write(SpeedTestHelper.readChunk(logger.uploadStorageType, buffer, randomAccessFile, this.tracker.uploadedBytes, chunkSize), 0, chunkSize);
                            this.tracker.uploadedBytes += chunkSize;
                            this.tracker.uploadedTempBytes += chunkSize;
                            clientInfo.getClass();
                            if (!this.tracker.reportInterval) {
                                IdleTimerManager progressReport = this.tracker.getReport(3);
                                for (int i2 = 0; i2 < listeners.size(); i2++) {
                                    ((SnapshotListener) listeners.get(i2)).onProgress(progressReport.progressPercent, progressReport);
                                }
                            }
                        }
                        // The tail chunk updates the counters but sends no progress report of its
                        // own.
                        if (remainder != 0) {
                            this.tracker.outputStream.write(SpeedTestHelper.readChunk(logger.uploadStorageType, buffer, randomAccessFile, this.tracker.uploadedBytes, remainder), 0, remainder);
                            this.tracker.uploadedBytes += remainder;
                            this.tracker.uploadedTempBytes += remainder;
                            clientInfo.getClass();
                        }
                        // One more report, forced to 100 percent, covers the tail so listeners see
                        // completion of the data even when the last loop report was lower.
                        if (!this.tracker.reportInterval) {
                            IdleTimerManager lastReport = this.tracker.getReport(3);
                            for (int i3 = 0; i3 < listeners.size(); i3++) {
                                ((SnapshotListener) listeners.get(i3)).onProgress(100f, lastReport);
                            }
                        }
                        // Unlike the download path, finishTask here runs before the completion
                        // report is built and sent.
                        this.tracker.endTime = System.currentTimeMillis();
                        this.tracker.outputStream.close();
                        this.tracker.reportInterval = false;
                        clientInfo.getClass();
                        this.tracker.finishTask();
                        IdleTimerManager finalReport = this.tracker.getReport(3);
                        for (int i4 = 0; i4 < listeners.size(); i4++) {
                            ((SnapshotListener) listeners.get(i4)).onCompletion(finalReport);
                        }
                    } else {
                        this.tracker.reportInterval = false;
                        SpeedTestHelper.dispatchError(logger, listeners, "cant create stream from uri " + this.uri + " with reply code : " + ftpClient.replyCode);
                    }
                } catch (SocketTimeoutException e) {
                    // A socket timeout marks the error as dispatched, sends a timeout notice, then
                    // stops and finishes the task; other IOExceptions skip stopTask.
                    this.tracker.reportInterval = false;
                    this.tracker.errorDispatched = true;
                    SpeedTestHelper.dispatchSocketTimeout("Error occurred while writing to socket", listeners);
                    this.tracker.stopTask();
                    this.tracker.finishTask();
                } catch (IOException e) {
                    this.tracker.reportInterval = false;
                    this.tracker.errorDispatched = true;
                    SpeedTestHelper.dispatchError(logger, listeners, e.getMessage());
                    this.tracker.finishTask();
                } finally {
                    this.tracker.errorDispatched = false;
                    PlaybackStateTracker.disconnectFtp(ftpClient);
                    // The temp file is deleted only after its RandomAccessFile closes without an
                    // exception; when no file was opened both stay null and this is skipped.
                    if (randomAccessFile != null) {
                        try {
                            randomAccessFile.close();
                            if (tempFile != null) {
                                tempFile.delete();
                            }
                        } catch (IOException ignored) {
                        }
                    }
                }
                return;
            }
        }
    }
}
