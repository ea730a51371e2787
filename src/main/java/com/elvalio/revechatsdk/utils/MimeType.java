package com.elvalio.revechatsdk.utils;

/** Kind of a chat row's content; rows of files pick their view by it. */
public enum MimeType {
    Text,
    Link,
    Audio,
    Pdf,
    GIF,
    DOC,
    Txt_FILE,
    XLSX,
    Image,
    Video,
    Typing,
    None
}
