/*
 * Finds resources by a location pattern and turns each XML file into JAXB objects; callers usually
 * pass findFiles' result to unmarshall with the context path of the bound classes. Each file is
 * parsed with a namespace-aware SAX parser, and a file that fails is logged and left out rather
 * than stopping the batch.
 */
package com.pt.common.db.util;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.core.io.AbstractResource;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.xml.sax.InputSource;

public class RsUtil
{
  public static final Logger log = Logger.getLogger(RsUtil.class);

  /**
   * Any I/O failure while resolving the pattern is rethrown as an unchecked RuntimeException, so
   * callers get no checked exception to handle.
   */
  public static Resource[] findFiles(String location) {
	try {
		return new PathMatchingResourcePatternResolver().getResources(location);
	  } catch (IOException e) {
		e.printStackTrace();
		throw new RuntimeException("IOException: Error occurs when to load xml file.");
	  }
  }

  public static List<Object> unmarshall(Resource[] resourceArray, String contextPath)
  {
    // Null input, an empty array or a blank context path gives null rather than an empty list, so
    // callers must check for null.
    if ((resourceArray == null) || (resourceArray.length == 0) || (StringUtils.isBlank(contextPath)))
      return null;
    try {
      Unmarshaller unmarshaller = JAXBContext.newInstance(contextPath).createUnmarshaller();
      // parser that neither resolves external entities nor loads external DTDs
      SAXParserFactory parserFactory = SAXParserFactory.newInstance();
      parserFactory.setNamespaceAware(true);
      parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      parserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      List<Object> result = new ArrayList<Object>();

      // The result keeps the array order minus failed files; for example, three files with the
      // second malformed give a list of two.
      for (Object obj : resourceArray) {
        String path = "";
        try {
          // A resource that is not an AbstractResource throws ClassCastException here, which the
          // per-file catch logs, so that entry is skipped.
          URL url = ((AbstractResource)obj).getURL();
          path = url.getPath();
          unmarshaller.setSchema(null);
          obj = unmarshaller.unmarshal(new SAXSource(parserFactory.newSAXParser().getXMLReader(),
              new InputSource(url.toExternalForm())));
          log.debug("reading file " + path);
          result.add(obj);
        } catch (Throwable t) {
          t.printStackTrace();
          log.error("解析xml文件出错,error in parse file " + path);
        }
      }
      return result;
    }
    catch (Exception ex) {
      // This path is reached when setup before the loop fails, such as building the JAXBContext or
      // a parser feature the platform rejects, and the method then returns null.
      ex.printStackTrace();
    }return null;
  }
}
