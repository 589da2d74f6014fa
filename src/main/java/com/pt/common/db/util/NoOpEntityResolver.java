/*
 * Hands a SAX parser an empty reader for every external entity, whatever its ids, so a DOCTYPE
 * reference loads nothing.
 */
package com.pt.common.db.util;

import java.io.StringReader;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * 不加载任何外部实体(如DTD), 一律返回空内容
 */
public class NoOpEntityResolver implements EntityResolver
{
  public InputSource resolveEntity(String publicId, String systemId) {
    return new InputSource(new StringReader(""));
  }
}
