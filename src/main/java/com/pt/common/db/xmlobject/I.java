package com.pt.common.db.xmlobject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * anonymous complex type 的 Java 类。
 *
 * <p>
 * 以下模式片段指定包含在此类中的预期内容。
 *
 *
 * <pre>
 * &lt;complexType>
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="desp" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "value" })
@XmlRootElement(name = "i")
public class I
{

  @XmlAttribute(required = true)
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String id;
  @XmlAttribute
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String desp;

  @XmlValue
  protected String value;

  /**
   * 获取id属性的值。
   *
   * @return possible object is
   *         {@link String }
   *
   */
  public String getId() {
    return id;
  }

  /**
   * 设置id属性的值。
   *
   * @param value
   *            allowed object is
   *            {@link String }
   *
   */
  public void setId(String value) {
    this.id = value;
  }

  /**
   * 获取desp属性的值。
   *
   * @return possible object is
   *         {@link String }
   *
   */
  public String getDesp() {
    return desp;
  }

  /**
   * 设置desp属性的值。
   *
   * @param value
   *            allowed object is
   *            {@link String }
   *
   */
  public void setDesp(String value) {
    this.desp = value;
  }

  /**
   * 获取value属性的值。
   *
   * @return possible object is
   *         {@link String }
   *
   */
  public String getValue() {
    return value;
  }

  /**
   * 设置value属性的值。
   *
   * @param value
   *            allowed object is
   *            {@link String }
   *
   */
  public void setValue(String value) {
    this.value = value;
  }

}
