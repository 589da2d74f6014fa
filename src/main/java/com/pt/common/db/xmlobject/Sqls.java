package com.pt.common.db.xmlobject;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * anonymous complex type 的 Java 类。
 *
 * <pre>
 * &lt;complexType>
 *   &lt;sequence>
 *     &lt;element ref="{}sql" maxOccurs="unbounded" minOccurs="0"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "sql" })
@XmlRootElement(name = "sqls")
public class Sqls
{
  @XmlElement(required = true)
  protected List<Sql> sql;

  /**
   * Gets the value of the sql property (the live list).
   */
  public List<Sql> getSql() {
    if (sql == null) {
      sql = new ArrayList<Sql>();
    }
    return this.sql;
  }

}
